package com.tradplus.n74;

public final class R {
  private R() {
  }
}
