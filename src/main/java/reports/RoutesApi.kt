/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package reports

interface RoutesApi
