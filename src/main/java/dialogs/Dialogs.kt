/*
 * Declares a class with no members besides its implicit no-argument constructor.
 */
package dialogs

class Dialogs
