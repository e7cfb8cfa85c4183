package com.tradplus.n76;

public final class R {
  private R() {
  }
}
