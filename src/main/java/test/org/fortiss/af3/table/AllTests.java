package test.org.fortiss.af3.table;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Test suite for table models.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ FunctionTableTestModel.class, TransitionTableTestModel.class, TableUtilsTest.class })
public class AllTests {

}
