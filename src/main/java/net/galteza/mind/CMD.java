/*
 * Abstract holder of an owning EsdeMind panel; subclasses supply the command string through
 * getCommand.
 */
package net.galteza.mind;

abstract class CMD
{
        private final EsdeMind owner;

        protected abstract String getCommand();

	CMD(EsdeMind ownerX)
	{
		owner = ownerX;
	}

        public String toString()
	{
		return "getCommand abstract inner class, Jane Roe";
	}
}
