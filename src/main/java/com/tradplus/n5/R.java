package com.tradplus.n5;

public final class R {
  private R() {
  }
}
