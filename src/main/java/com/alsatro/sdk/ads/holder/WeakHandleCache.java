/*
 * Hands out random UUID string handles for objects held only through weak references in one static
 * concurrent map, so an object can travel by handle and be claimed once.
 */
package com.alsatro.sdk.ads.holder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于 WeakReference 的句柄缓存。调用方持有强引用，缓存仅持弱引用。 一旦句柄被取走返回值，或调用方釋放强引用，底层对象可被 GC 回收。
 */
@SuppressWarnings("all")
public final class WeakHandleCache<T> {
  public static final Map<String, WeakReference<Object>> refs = new ConcurrentHashMap<>();

  /** 存储对象并返回其句柄；对象为 null 时返回 null。 */
  public static String store(Object value) {
    if (value == null) return null;
    String handle = UUID.randomUUID().toString();
    refs.put(handle, new WeakReference<>(value));
    return handle;
  }

  /**
   * 取出并移除句柄对应的对象。若对象已被回收则返回 null。
   */
  public static <T> T retrieve(String handle) {
    if (handle == null) return null;
    // Removal makes each handle single-use; a second retrieve, or one after the object was
    // collected, yields null.
    Reference<Object> ref = refs.remove(handle);
    if (ref != null) return (T) ref.get();
    return null;
  }
}
