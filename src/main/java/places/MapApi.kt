/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package places

interface MapApi
