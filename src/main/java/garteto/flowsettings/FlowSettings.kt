package garteto.flowsettings

import garteto.createflow.FlowTestSettings
import garteto.serialization.SerializedName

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
