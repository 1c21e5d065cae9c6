package com.aliyun.oss.model;

/**
 * This class is used for defining a generic pair 
 * whose elements have the same type.
 *
 */
public class Pair<T> {
	private T first;
	private T second;

	public Pair(T first, T second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public String toString() {
		// Renders as "first-second", so 0 and 99 give "0-99". A null element throws
		// NullPointerException.
		return this.first.toString() + "-" + this.second.toString();
	}

	public T getFirst() {
		return first;
	}

	public T getSecond() {
		return second;
	}
}
