package parsing

/**
 * Per item id, the number of changes since the session's previous check.
 */
data class EventUpdates(val counts: Map<Long, Int>)
