/*
 * Concrete BaseForm whose only behavior is passing an empty title upward.
 */
package unnamed;

class DefaultForm extends BaseForm {

	public DefaultForm() {
		super("");
	}
}
