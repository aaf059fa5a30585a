package garteto.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import garteto.aifilters.AsyncAiFiltersPluggableResult;
import garteto.aifilters.AsyncAiFiltersRequestBody;
import garteto.aifilters.FaceDetectionRequestBody;
import garteto.aifilters.FaceDetectionResult;
import garteto.createflow.CreateFlowTests;
import garteto.genai.Data;
import garteto.network.Json;

public class JsonModelsTest {

    private static JsonObject write(Object value) {
        return JsonParser.parseString(Json.toJson(value)).getAsJsonObject();
    }

    @Test
    public void requestBodiesAreWrittenUnderTheirKeysWithoutNulls() {
        JsonObject body = write(new AsyncAiFiltersRequestBody(Arrays.asList("a.jpg"), "sky", null, "blur",
                true, 2, 0.5f, 1, 7, 42, 512, 256));
        assertEquals("sky", body.get("prompt").getAsString());
        assertEquals("blur", body.get("negative_prompt").getAsString());
        assertTrue(body.get("use_composed_feature").getAsBoolean());
        assertEquals(2, body.get("num_output_images").getAsInt());
        assertEquals(0.5f, body.get("controlnet_conditioning_scale").getAsFloat(), 0f);
        assertEquals(7, body.get("guidance_scale").getAsInt());
        assertEquals(256, body.get("height").getAsInt());
        assertFalse(body.has("model"));
        assertFalse(body.has("negativePrompt"));
        assertEquals(12 - 1, body.size());
        assertEquals("[\"x.png\"]", write(new FaceDetectionRequestBody(Collections.singletonList("x.png"))).get("images").toString());
    }

    @Test
    public void resultsAreReadFromTheirKeys() {
        AsyncAiFiltersPluggableResult result = Json.fromJson(
                "{\"response\":{\"id\":\"t-1\",\"result\":{\"url\":\"https://cdn/x.png\"}}}", AsyncAiFiltersPluggableResult.class);
        assertEquals("t-1", result.getResponse().getTransactionId());
        assertEquals("https://cdn/x.png", result.getResponse().getResult().getUrl());
        assertEquals("done", Json.fromJson("{\"status\":\"done\"}", FaceDetectionResult.class).getStatus());
        assertNull(Json.fromJson("{}", FaceDetectionResult.class).getStatus());
        Data data = Json.fromJson("{\"id\":\"1\",\"url\":\"u\",\"status\":\"ok\"}", Data.class);
        assertEquals("ok", data.getStatus());
    }

    @Test
    public void createFlowTestsKeepDefaultsForMissingKeys() {
        CreateFlowTests tests = Json.fromJson(
                "{\"create_flow_test\":{\"enable_test\":true,\"flow_testing_days\":3}}", CreateFlowTests.class);
        assertTrue(tests.getSimpleCreateFlowTest().isEnabled());
        assertEquals(3, tests.getSimpleCreateFlowTest().getFlowTestingDays());
        assertFalse(tests.getCreateFlowWithToolsV1Test().isEnabled());
        assertEquals(0, tests.getCreateFlowV3Settings().getFlowTestingDays());
        JsonObject written = write(new CreateFlowTests());
        assertFalse(written.getAsJsonObject("create_flow_test").has("actions"));
        assertEquals(false, written.getAsJsonObject("create_flow_test").get("see_all_card_visible").getAsBoolean());
    }
}
