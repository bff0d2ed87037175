/*
 * Turns a data-flags reply into categorized items. parseBody handles the error check,
 * JsonUtils.getObject picks each entry's d, ItemCategory.of filters by class and
 * ResponseParsers.parseItem builds each Item.
 */
package jsonutils

import `as`.c0_2
import com.google.gson.Gson
import com.gurtam.bravaro.remote.model.Item
import domain.ItemCategory
import network.ApiResult
import network.ResponseParser
import parsing.ResponseParsers

/**
 * Reads a core/update_data_flags reply: the items that still carry flags ("d" not null), grouped
 * by category. Items of any other class are skipped.
 */
class DataFlagsParser(private val gson: Gson, private val hostUrl: String) : ResponseParser<Map<ItemCategory, List<Item>>> {

    override fun parse(response: c0_2): ApiResult<Map<ItemCategory, List<Item>>> {
        // A d that is null, missing or not an object gives null from getObject and its entry is
        // dropped. groupBy keeps reply order and omits categories with no items. The test reply
        // [unit 1, group 10, d null, retranslator 30] gives {UNIT: [1], UNIT_GROUP: [10]}.
        // Exceptions from read are not caught here.
        return ResponseParsers.parseBody(response, gson) { json ->
            json.asJsonArray
                    .mapNotNull { JsonUtils.getObject(it.asJsonObject, "d") }
                    .mapNotNull { item ->
                        ItemCategory.of(item.get("cls").asString)?.let { it to ResponseParsers.parseItem(item, hostUrl) }
                    }
                    .groupBy({ it.first }, { it.second })
        }
    }
}
