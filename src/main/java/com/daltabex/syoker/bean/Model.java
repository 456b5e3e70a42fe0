package com.daltabex.syoker.bean;

/**
 * Model基类
 */
public class Model {
}
