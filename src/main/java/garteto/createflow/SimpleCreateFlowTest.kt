/*
 * Gson model for the simple create-flow test: enable_test and flow_testing_days fulfil
 * FlowTestSettings, and the other JSON keys fill private fields. Absent keys default to false,
 * zero or a null action list.
 */
package garteto.createflow

import com.google.gson.annotations.SerializedName

class SimpleCreateFlowTest(
    @SerializedName("enable_test")
    override val isEnabled: Boolean = false,
    @SerializedName("flow_testing_days")
    override val flowTestingDays: Int = 0,
    @SerializedName("see_all_card_visible")
    private val seeAllCardVisible: Boolean = false,
    @SerializedName("see_all_header_visible")
    private val seeAllHeaderVisible: Boolean = false,
    @SerializedName("enable_edit_btn")
    private val enableEditBtn: Boolean = false,
    @SerializedName("actions")
    private val actions: List<String>? = null,
) : FlowTestSettings {
}
