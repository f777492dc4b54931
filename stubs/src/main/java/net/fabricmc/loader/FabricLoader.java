// Stand-in for Fabric Loader: reads fabric.mod.json from the class path and calls its "main", then its "client" entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.mixin.MixinEnvironment;

public final class FabricLoader {
    public static JsonObject modJson() throws IOException {
        try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    public static void load() throws Exception {
        JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main)).onInitialize();
        }
        // Client entrypoints always run here; Fabric runs them only on a client.
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client)).onInitializeClient();
        }
    }

    private static Object create(JsonElement entrypoint) throws Exception {
        System.out.println("entrypoint " + entrypoint.getAsString());
        return Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
    }

    // On its own: loads the mod and every mixin target, then prints the mixins applied to each
    public static void main(String[] args) throws Exception {
        load();
        MixinEnvironment.getCurrentEnvironment().audit();
        for (String woven : MixinAgent.WOVEN) {
            System.out.println(woven + " <- " + MixinAgent.appliedMixins(Class.forName(woven)));
        }
    }
}
