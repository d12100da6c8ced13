/*
 * Declares BaseActionInterface, an interface that has no members.
 */
package com.dallanex.common.ui.component

interface BaseActionInterface {
}
