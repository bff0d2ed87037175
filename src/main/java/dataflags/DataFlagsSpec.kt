/*
 * Builds the spec array of a data-flags update from two unit lists. Each non-empty list becomes
 * one col entry with its ids, the OR of its flags and a mode. The add entry always comes before
 * the remove entry, and with both lists empty the array is empty.
 */
package dataflags

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object DataFlagsSpec {

    /**
     * Written as the flags of an entry whose flag list is null.
     */
    private const val BASE_FLAG = 1L
    /**
     * Mode values written into each entry: 1 for the add entry, 2 for the remove entry.
     */
    private const val MODE_ADD = 1
    private const val MODE_REMOVE = 2

    /**
     * One spec entry adds the flags to addUnits and one removes them from removeUnits; an entry is
     * left out when its unit list is empty. A null flag list stands for the base flag.
     */
    fun build(addUnits: List<Long>, removeUnits: List<Long>,
              addDataFlags: List<Long>?, removingDataFlags: List<Long>?): JsonArray {
        val spec = JsonArray()
        entry(addUnits, addDataFlags, MODE_ADD)?.let { spec.add(it) }
        entry(removeUnits, removingDataFlags, MODE_REMOVE)?.let { spec.add(it) }
        return spec
    }

    private fun entry(units: List<Long>, flags: List<Long>?, mode: Int): JsonObject? {
        // An empty unit list drops the entry entirely rather than sending one with empty data.
        if (units.isEmpty()) return null
        val data = JsonArray()
        units.forEach { data.add(it) }
        val entry = JsonObject()
        entry.addProperty("type", "col")
        entry.add("data", data)
        // Flags are ORed together. For example, [1, 4, 1024] gives 1029. An empty list folds to 0,
        // not to the base flag; only null gives 1.
        entry.addProperty("flags", flags?.fold(0L) { all, flag -> all or flag } ?: BASE_FLAG)
        entry.addProperty("mode", mode)
        return entry
    }
}
