// Stand-in for Minecraft's Entity: UUID, name, position, world, and Fabric's attachments on it.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class class_1297 {
    public final class_1937 world;
    public UUID uuid = UUID.randomUUID();
    public String name;
    public double x, y, z;
    public final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

    public class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1937 method_73183() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public String method_5634() {
        return "neutral";
    }

    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrCreate(AttachmentType<A> type) {
        return (A) attachments.computeIfAbsent(type, t -> type.initializer().get());
    }

    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) {
        // A null value is stored under the type here, whereas Fabric's setAttached removes the
        // attachment; since computeIfAbsent treats a null mapping as absent, getAttachedOrCreate
        // still builds a fresh one.
        return (A) attachments.put(type, value);
    }

    // Saves the entity: persistent attachments through their codecs, then the custom data
    @SuppressWarnings("unchecked")
    public void method_5647(class_11372 view) {
        view.put("UUID", uuid);
        view.put("Name", name);
        view.put("Pos", new double[] {x, y, z});
        Map<String, Object> saved = new HashMap<>();
        attachments.forEach((type, value) -> {
            if (type.persistenceCodec() != null) {
                saved.put(type.identifier().toString(), ((AttachmentType<Object>) type).persistenceCodec().encode(value));
            }
        });
        view.put("fabric:attachments", saved);
        method_5652(view);
    }

    // Loads the entity: attachments are read back before the custom data
    @SuppressWarnings("unchecked")
    public void method_5651(class_11368 view) {
        uuid = (UUID) view.get("UUID");
        name = (String) view.get("Name");
        double[] pos = (double[]) view.get("Pos");
        x = pos[0];
        y = pos[1];
        z = pos[2];
        ((Map<String, Object>) view.get("fabric:attachments")).forEach((id, data) -> {
            AttachmentType<?> type = AttachmentRegistry.get(id);
            attachments.put(type, type.persistenceCodec().decode(data));
        });
        method_5749(view);
    }

    protected void method_5652(class_11372 view) {
    }

    protected void method_5749(class_11368 view) {
    }
}
