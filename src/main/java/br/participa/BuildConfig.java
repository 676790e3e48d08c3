package br.participa;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
