package com.tradplus.n33;

public final class R {
  private R() {
  }
}
