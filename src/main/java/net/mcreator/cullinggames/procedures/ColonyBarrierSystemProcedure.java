/*
 * Offers a no-argument execute method that performs no action when called.
 */
package net.mcreator.cullinggames.procedures;

public class ColonyBarrierSystemProcedure {

	public static void execute() {
	}

}
