(define (problem problem2) (:domain CompraVehiculos)
(:objects
juan - Cliente
seat - Vehiculo
autosur - Concesionario
)
(:init 
( vende autosur seat )
)
(:tasks-goal
:tasks(
(ConsultarOferta autosur seat )
(ComprarVehiculo juan seat autosur factura1 )
)
)
)
