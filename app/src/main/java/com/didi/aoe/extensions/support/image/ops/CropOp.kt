/*
 * Declares CropOp as a class with no members, constructor parameters or behavior.
 */
package com.didi.aoe.extensions.support.image.ops

class CropOp
