package com.wz.domain;

public final class R {}
