/*
 * Declares an interface with no members, so implementers need no methods.
 */
package com.kf.universal.pay.onecar.manager

interface IManagerIntent
