// Stand-in for Minecraft.
package net.minecraft.network;

import java.nio.ByteBuffer;

public final class FriendlyByteBuf {
  private final ByteBuffer bytes = ByteBuffer.allocate(9);
  private int reader;
  /**
   * Writes a fixed eight bytes, unlike Minecraft's variable-length VarLong.
   */
  public void writeVarLong(long value) { bytes.putLong(value); }
  public long readVarLong() { reader += 8; return bytes.getLong(reader - 8); }
  public void writeBoolean(boolean value) { bytes.put((byte) (value ? 1 : 0)); }
  public boolean readBoolean() { return bytes.get(reader++) != 0; }
}
