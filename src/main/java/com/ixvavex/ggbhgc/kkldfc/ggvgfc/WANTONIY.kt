/*
 * Plain enum of three constants, NONE, WALKNAVI and BIKENAVI, with no other members.
 */
package com.ixvavex.ggbhgc.kkldfc.ggvgfc

enum class WANTONIY {

	NONE,

	WALKNAVI,

	BIKENAVI
}
