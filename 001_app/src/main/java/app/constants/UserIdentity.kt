/*
 * Pairs a mutable user id string with a mutable integer index.
 */
package app.constants

class UserIdentity(var userId: String, var index: Int)
