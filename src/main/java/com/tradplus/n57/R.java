package com.tradplus.n57;

public final class R {
  private R() {
  }
}
