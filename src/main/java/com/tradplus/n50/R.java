package com.tradplus.n50;

public final class R {
  private R() {
  }
}
