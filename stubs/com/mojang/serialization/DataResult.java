// Host stand-in.
package com.mojang.serialization;

public final class DataResult<R> {
	private R value;
	private String error;

	private DataResult(R value, String error) { this.value = value; this.error = error; }
	public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
	/**
	 * Unlike here, the library's error takes a Supplier.
	 */
	public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }
	public boolean isSuccess() { return error == null; }
	public R getOrThrow() { if (error != null) throw new IllegalStateException(error); return value; }
}
