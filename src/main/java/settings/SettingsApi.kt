/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package settings

interface SettingsApi
