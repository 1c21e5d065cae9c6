/*
 * Declares an empty marker interface with no members of its own.
 */
package com.ixsalia.network

interface ContentBuilder
