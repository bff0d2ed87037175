/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package units

interface UnitApi
