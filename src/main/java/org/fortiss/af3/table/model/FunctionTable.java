package org.fortiss.af3.table.model;

import static org.fortiss.tooling.kernel.utils.EcoreUtils.getChildrenWithType;

import java.util.List;
import java.util.stream.Collectors;

import org.fortiss.af3.table.auxiliary.EnumType.FunctionTableType;
import org.fortiss.tooling.kernel.model.ModelElement;

/**
 * A function table: its conditions, vertical and horizontal, in the layout of its pattern item.
 */
public class FunctionTable extends ModelElement {
	/** The layout of the table. */
	private FunctionTableType	patternItem;

	/** Returns the layout of the table. */
	public FunctionTableType getPatternItem() {
		return patternItem;
	}

	/** Sets the layout of the table by its name. */
	public void setPatternItem(String patternItem) {
		this.patternItem = FunctionTableType.valueOf(patternItem);
	}

	/** Returns the vertical conditions. */
	public List<FunctionTableCondition> getInputConditionVertical() {
		return getConditions(true);
	}

	/** Returns the horizontal conditions. */
	public List<FunctionTableCondition> getInputConditionHorizontal() {
		return getConditions(false);
	}

	/** Returns the conditions whose vertical flag is the given one. */
	private List<FunctionTableCondition> getConditions(boolean vertical) {
		return getChildrenWithType(this, FunctionTableCondition.class).stream().filter(c -> c.isVertical() == vertical)
				.collect(Collectors.toList());
	}
}
