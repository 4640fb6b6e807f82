import static org.fortiss.tooling.kernel.utils.EcoreUtils.getChildrenWithType;

import org.fortiss.af3.component.model.Component;
import org.fortiss.af3.component.utils.ComponentArchitectureUtils;
import org.fortiss.af3.project.model.FileProject;
import org.fortiss.af3.project.utils.ProjectUtils;
import org.fortiss.af3.table.AF3TableActivator;
import org.fortiss.af3.table.model.FunctionTable;
import org.fortiss.af3.table.model.TableSpecification;
import org.fortiss.af3.table.model.TransitionTable;
import org.fortiss.af3.table.utils.TableUtils;

/**
 * Does the host's part: loads a project file and prints the guards of the tables of its
 * components.
 */
public class TableExample {
	/** Loads the project file named by the argument and prints the guards of its tables. */
	public static void main(String[] args) {
		if (args.length != 1) {
			System.out.println("Usage: TableExample <project file>");
			return;
		}
		FileProject project = ProjectUtils.loadProjectFromPlugin(AF3TableActivator.PLUGIN_ID, args[0], true);
		print(ComponentArchitectureUtils.findFirstComponentArchitecture(project).getTopComponent());
	}

	/** Prints the guards of the component's tables, then those of its sub-components. */
	private static void print(Component component) {
		TableSpecification specification = TableUtils.getTableSpecification(component);
		if (specification != null) {
			System.out.println(component.getName());
			for (FunctionTable table : getChildrenWithType(specification, FunctionTable.class)) {
				System.out.println("  function table, " + table.getPatternItem());
				TableUtils.getGuardExpressions(table).forEach(guard -> System.out.println("    " + guard));
			}
			for (TransitionTable table : getChildrenWithType(specification, TransitionTable.class)) {
				System.out.println("  transition table");
				TableUtils.getGuardExpressions(table, null).forEach(guard -> System.out.println("    " + guard));
			}
		}
		getChildrenWithType(component, Component.class).forEach(TableExample::print);
	}
}
