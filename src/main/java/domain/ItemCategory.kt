/*
 * Maps wire class names to the three categories that replies are grouped by.
 */
package domain

/**
 * The item classes that the client reads, each with its "cls" value on the wire.
 */
enum class ItemCategory(val cls: String) {
    UNIT("avl_unit"),
    UNIT_GROUP("avl_unit_group"),
    RESOURCE("avl_resource");

    companion object {
        /**
         * Gives null for any cls not listed, such as avl_retranslator in the tests;
         * DataFlagsParser drops those items.
         */
        fun of(cls: String): ItemCategory? = entries.firstOrNull { it.cls == cls }
    }
}
