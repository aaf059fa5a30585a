/*
 * Gson-mapped test switches for two create-flow variants. Both read the same JSON keys. Every
 * parameter has a default, so Kotlin generates a no-argument constructor, and keys missing from
 * the JSON keep false and 0.
 */
package garteto.flowsettings

import com.google.gson.annotations.SerializedName

import garteto.createflow.FlowTestSettings

class CreateFlowWithToolsV1Test(
    @SerializedName("enable_test")
    override val isEnabled: Boolean = false,
    @SerializedName("flow_testing_days")
    override val flowTestingDays: Int = 0,
) : FlowTestSettings

class CreateFlowV3Settings(
    @SerializedName("enable_test")
    override val isEnabled: Boolean = false,
    @SerializedName("flow_testing_days")
    override val flowTestingDays: Int = 0,
) : FlowTestSettings
