package com.norvavel.run.adventure;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
