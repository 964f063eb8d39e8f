/*
 * Empty abstract base type with no members, usable only through subclasses.
 */
package com.valtevia.yxqn.data.bean;

public abstract class BaseJobData {
}
