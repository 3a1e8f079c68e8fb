package com.zallavia.support.element;

/**
 * The error part of an element, bound under "error" by BaseElement.
 */
public class ErrorElement {

}
