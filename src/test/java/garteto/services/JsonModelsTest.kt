/*
 * Checks how the Json helper writes request bodies and reads results for the AI filter, face
 * detection, control-net and create-flow models. write() serializes a value and parses it back
 * into a JsonObject so that its keys and their order can be asserted directly. The tests show that
 * keys come in declaration order, null fields are left out, and missing keys leave a field's
 * default in place.
 */
package garteto.services

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import garteto.aifilters.AsyncAiFiltersPluggableResult
import garteto.aifilters.AsyncAiFiltersRequestBody
import garteto.aifilters.FaceDetectionRequestBody
import garteto.aifilters.FaceDetectionResult
import garteto.createflow.CreateFlowTests
import garteto.genai.ControlItem
import garteto.genai.ControlNetBody
import garteto.genai.Data
import garteto.network.Json
import org.junit.Assert.*
import org.junit.Test

class JsonModelsTest {
    private fun write(value: Any): JsonObject = JsonParser.parseString(Json.toJson(value)).asJsonObject

    @Test
    fun requestBodiesAreWrittenUnderTheirKeysWithoutNulls() {
        // The null third argument has no key in the output, so twelve arguments give eleven keys
        // and "blur" lands under negative_prompt.
        val body = write(AsyncAiFiltersRequestBody(listOf("a.jpg"), "sky", null, "blur", true, 2, 0.5f, 1, 7, 42, 512, 256))
        assertEquals(listOf("images", "prompt", "negative_prompt", "use_composed_feature", "num_output_images",
            "controlnet_conditioning_scale", "add_noise", "guidance_scale", "seed", "width", "height"), body.keySet().toList())
        assertEquals("blur", body["negative_prompt"].asString)
        assertEquals("[\"x.png\"]", write(FaceDetectionRequestBody(listOf("x.png")))["images"].toString())
        val controlNet = write(ControlNetBody(null, "in.png", "p", listOf(ControlItem("canny", null)),
            null, 1, null, null, null, null, null, null, null, null, null, null))
        // Only the three non-null fields of the body are written, and the nested control item
        // drops its own null as well.
        assertEquals("{\"input_image_url\":\"in.png\",\"prompt\":\"p\",\"controls\":[{\"type\":\"canny\"}],\"batch_size\":1}", controlNet.toString())
    }

    @Test
    fun resultsAreReadFromTheirKeys() {
        // The nested response object's id is read into transactionId.
        val result = Json.fromJson("{\"response\":{\"id\":\"t-1\",\"result\":{\"url\":\"https://cdn/x.png\"}}}",
            AsyncAiFiltersPluggableResult::class.java)
        assertEquals("t-1", result.response?.transactionId)
        assertEquals("https://cdn/x.png", result.response?.result?.url)
        assertEquals("done", Json.fromJson("{\"status\":\"done\"}", FaceDetectionResult::class.java).status)
        // A missing status key leaves the field null.
        assertNull(Json.fromJson("{}", FaceDetectionResult::class.java).status)
        assertEquals(Data("1", "u", "ok"), Json.fromJson("{\"id\":\"1\",\"url\":\"u\",\"status\":\"ok\"}", Data::class.java))
    }

    @Test
    fun createFlowTestsKeepDefaultsForMissingKeys() {
        // Nested tests absent from the input keep their defaults: disabled and zero testing days.
        val tests = Json.fromJson("{\"create_flow_test\":{\"enable_test\":true,\"flow_testing_days\":3}}", CreateFlowTests::class.java)
        assertTrue(tests.simpleCreateFlowTest.isEnabled)
        assertEquals(3, tests.simpleCreateFlowTest.flowTestingDays)
        assertFalse(tests.createFlowWithToolsV1Test.isEnabled)
        assertEquals(0, tests.createFlowV3Settings.flowTestingDays)
        // A default instance still writes all five keys of the nested test object.
        val written = write(CreateFlowTests())["create_flow_test"].asJsonObject
        assertEquals(listOf("enable_test", "flow_testing_days", "see_all_card_visible", "see_all_header_visible", "enable_edit_btn"),
            written.keySet().toList())
    }
}
