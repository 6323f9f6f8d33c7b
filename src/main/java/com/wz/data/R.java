package com.wz.data;

public final class R {}
