// Stand-in for Minecraft's RegistryFriendlyByteBuf: the bytes of one packet.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Uses Java object serialization, not Minecraft's byte encoding; values must be Serializable and
 * are read in written order.
 */
public class RegistryFriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private ObjectOutputStream out;
    private ObjectInputStream in;

    public void writeLong(long value) {
        writeObject(value);
    }

    public long readLong() {
        return this.<Long>readObject();
    }

    public void writeObject(Object value) {
        try {
            if (out == null) {
                out = new ObjectOutputStream(bytes);
            }
            out.writeObject(value);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T readObject() {
        try {
            if (in == null) {
                in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            }
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
