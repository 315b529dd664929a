package com.quatatec.cleanking.base;

/**
 * Base of the models that presenters create.
 */
public class BaseModel {
}
