/*
 * Checks the JSON text from DataFlagsSpec.build by comparing its toString output against fixed
 * strings.
 */
package dataflags

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DataFlagsSpecTest {

    @Test
    fun addedAndRemovedUnitsGetTheirOwnEntry() {
        // Both non-empty lists appear as separate "col" entries, in argument order, each with its
        // own flags and mode.
        assertEquals("""[{"type":"col","data":[1,2],"flags":1,"mode":1},{"type":"col","data":[3],"flags":6,"mode":2}]""",
                DataFlagsSpec.build(listOf(1, 2), listOf(3), null, listOf(2, 4)).toString())
    }

    @Test
    fun emptyUnitListIsLeftOut() {
        // The empty first list produces no entry at all.
        assertEquals("""[{"type":"col","data":[3],"flags":1,"mode":2}]""",
                DataFlagsSpec.build(emptyList(), listOf(3), listOf(8), null).toString())
    }
}
