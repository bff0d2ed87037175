/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package tracking

interface TrackingApi
