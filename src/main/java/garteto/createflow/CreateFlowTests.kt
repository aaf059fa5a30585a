/*
 * Gson model holding three create-flow test configurations. Every parameter has a default, so
 * Kotlin also emits a no-argument constructor, and keys missing from the JSON fall back to default
 * instances.
 */
package garteto.createflow

import com.google.gson.annotations.SerializedName

import garteto.flowsettings.CreateFlowV3Settings
import garteto.flowsettings.CreateFlowWithToolsV1Test

class CreateFlowTests(
    @SerializedName("create_flow_test")
    val simpleCreateFlowTest: SimpleCreateFlowTest = SimpleCreateFlowTest(),
    @SerializedName("create_flow_with_tools_v1")
    val createFlowWithToolsV1Test: CreateFlowWithToolsV1Test = CreateFlowWithToolsV1Test(),
    @SerializedName("create_flow_with_tools_v3")
    val createFlowV3Settings: CreateFlowV3Settings = CreateFlowV3Settings(),
) {
}
