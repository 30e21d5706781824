// Stand-in for Minecraft 1.20.1: a packet buffer over a netty ByteBuf, with the reads and writes messages use.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public class FriendlyByteBuf {
	private final ByteBuf buf;

	public FriendlyByteBuf(ByteBuf buf) {
		this.buf = buf;
	}

	public int readInt() {
		return buf.readInt();
	}

	public FriendlyByteBuf writeInt(int v) {
		buf.writeInt(v);
		return this;
	}

	public boolean readBoolean() {
		return buf.readBoolean();
	}

	public FriendlyByteBuf writeBoolean(boolean v) {
		buf.writeBoolean(v);
		return this;
	}

	public double readDouble() {
		return buf.readDouble();
	}

	public FriendlyByteBuf writeDouble(double v) {
		buf.writeDouble(v);
		return this;
	}

	/**
	 * Prefixes the UTF-8 bytes with a four-byte int, unlike Minecraft's version, which writes a
	 * VarInt length and throws past its maximum length.
	 */
	public FriendlyByteBuf m_130070_(String s) {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		buf.writeInt(b.length);
		buf.writeBytes(b);
		return this;
	}

	public String m_130277_() {
		byte[] b = new byte[buf.readInt()];
		buf.readBytes(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
	}

	public BlockPos m_130135_() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	/**
	 * Only the plain text goes out, so style is lost; Minecraft writes the component as JSON.
	 */
	public FriendlyByteBuf m_130083_(Component c) {
		return m_130070_(c.getString());
	}

	public Component m_130238_() {
		return Component.m_237113_(m_130277_());
	}

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		writeInt(tag.m_128431_().size());
		for (String key : tag.m_128431_()) {
			m_130070_(key);
			Object v = tag.value(key);
			if (v instanceof CompoundTag c) {
				writeInt(0);
				m_130079_(c);
			} else if (v instanceof String str) {
				writeInt(1);
				m_130070_(str);
			} else if (v instanceof Boolean b) {
				writeInt(2);
				writeBoolean(b);
			} else if (v instanceof Integer i) {
				writeInt(3);
				writeInt(i);
			} else {
				writeInt(4);
				writeDouble(((Number) v).doubleValue());
			}
		}
		return this;
	}

	public CompoundTag m_130260_() {
		CompoundTag tag = new CompoundTag();
		for (int i = readInt(); i > 0; i--) {
			String key = m_130277_();
			switch (readInt()) {
				case 0 -> tag.m_128365_(key, m_130260_());
				case 1 -> tag.m_128359_(key, m_130277_());
				case 2 -> tag.m_128379_(key, readBoolean());
				case 3 -> tag.m_128405_(key, readInt());
				default -> tag.m_128347_(key, readDouble());
			}
		}
		return tag;
	}
}
