package com.tradplus.n38;

public final class R {
  private R() {
  }
}
