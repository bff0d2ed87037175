/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package drivers

interface DriversApi
