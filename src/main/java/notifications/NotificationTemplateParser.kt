/*
 * Picks one notification's template out of each resource of a search reply. It checks for errors
 * through parseBody and uses the shared default Gson.
 */
package notifications

import `as`.c0_2
import com.gurtam.bravaro.remote.model.NotificationTemplate
import jsonutils.JsonUtils
import network.ApiResult
import parsing.ResponseParsers

object NotificationTemplateParser {

    /**
     * Reads a search of resources: each resource whose "unf" holds notificationId gives one
     * template.
     */
    fun parse(notificationId: Long, response: c0_2): ApiResult<List<NotificationTemplate>> {
        return ResponseParsers.parseBody(response) { json ->
            ResponseParsers.items(json).mapNotNull { element ->
                val resource = element.asJsonObject
                val notifications = JsonUtils.getObject(resource, "unf")
                // The notification is looked up under its id as a string, so 3 becomes "3".
                // Resources without unf or without that key give null and are dropped. In the
                // test, resources 20 and 21 with id 3 keep only resource 20.
                notifications?.let { JsonUtils.getObject(it, notificationId.toString()) }?.let {
                    // The resource id comes from the outer object and the template id from the
                    // inner one. A missing id, n or txt throws.
                    NotificationTemplate(JsonUtils.getLong(resource, "id"), JsonUtils.getLong(it, "id"),
                            it.get("n").asString, it.get("txt").asString)
                }
            }
        }
    }
}
